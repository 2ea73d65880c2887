// Stand-in for the blocks runtime's Component type, which no registry here serves: what a screen's
// parts, the screen included, have in common.
package com.google.appinventor.components.runtime;

public interface Component {}
