// Stand-in for the list view extension with an image and text per element, which no registry here
// serves. It keeps the elements it shows and reports the user's tap on one as Click.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListViewImageAndText implements Component {
  private final List<List<Object>> elements = new ArrayList<>();
  private boolean visible = true;

  public ListViewImageAndText(Form container) {}

  public void AddElement(Object image, Object title, Object subtitle) {
    elements.add(Arrays.asList(image, title, subtitle));
  }

  /** The elements shown, each as (image, title, subtitle), in order. */
  public List<List<Object>> Elements() {
    return elements;
  }

  public boolean Visible() {
    return visible;
  }

  public void Visible(boolean visible) {
    this.visible = visible;
  }

  /** The user's tap on the element at the position, counted from 1. */
  public void Click(int position) {
    List<Object> element = elements.get(position - 1);
    EventDispatcher.dispatchEvent(this, "Click", position, element.get(0), element.get(1), element.get(2));
  }
}
