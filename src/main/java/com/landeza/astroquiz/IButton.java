/*
 * Describes a quiz button whose label can be set and whose Android View can be obtained.
 */
package com.landeza.astroquiz;

import android.view.View;

public interface IButton {
    void setText(String txtButton);
    View getView();
}
