// Stand-in for the AdMob banner extension, which no registry here serves. No ad service is reached:
// LoadAd() reports AdLoaded at once, so that the screen's handling of a loaded ad runs.
package com.google.appinventor.components.runtime;

public class AdMobBanner implements Component {
  private boolean visible = true;

  public AdMobBanner(Form container) {}

  public void LoadAd() {
    EventDispatcher.dispatchEvent(this, "AdLoaded");
  }

  public boolean Visible() {
    return visible;
  }

  public void Visible(boolean visible) {
    this.visible = visible;
  }
}
