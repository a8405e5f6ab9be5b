/*
 * Wraps existing views in an activity's layout as IButton, picking a text Button or an ImageButton
 * by type, so callers can set an answer label the same way for both. Plain buttons show the text,
 * and image buttons load the drawable named by it.
 */
package com.landeza.astroquiz;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

public class CButtonFactory {
	public final static int BUTTON_TYPE_SIMPLE = 0;
	public final static int BUTTON_TYPE_IMAGE = 1;

	private static CButtonFactory sButtonFactory;

	private CButtonFactory() {
	}

	public static CButtonFactory getInstance() {
		if (sButtonFactory == null) {
			sButtonFactory = new CButtonFactory();
		}
		return sButtonFactory;
	}

	/**
	 * Unknown types return null. Views are looked up when the wrapper is built, so the activity's
	 * content view must already be set.
	 */
	public IButton getButton(int p_buttonType, Activity p_owner, int p_id) {
		CButton button = null;
		switch (p_buttonType) {
		case BUTTON_TYPE_SIMPLE:
			button = new CButtonSimple(p_owner, p_id);
			break;
		case BUTTON_TYPE_IMAGE:
			button = new CButtonImage(p_owner, p_id);
			break;
		default:
			break;
		}
		return button;
	}

	private abstract class CButton implements IButton {
		/**
		 * This default does nothing; both concrete wrappers override it.
		 */
		public void setText(String p_text) {
		}
	}
	
	public class CButtonSimple extends CButton {
		private Button mButton;

		public CButtonSimple(Activity p_owner, int p_id) {
			mButton = p_owner.findViewById(p_id);
		}

		public View getView() {
			return mButton;
		}

		public void setText(String p_text) {
			mButton.setText(p_text);
		}
	}

	public class CButtonImage extends CButton {
		private ImageButton mButton;

		public CButtonImage(Activity p_owner, int p_id) {
			mButton = p_owner.findViewById(p_id);
		}

		public View getView() {
			return mButton;
		}

		public void setText(String p_text) {
			// p_text is treated as a drawable resource name and resolved through
			// CGeneral.getResIdImage.
			mButton.setImageResource(CGeneral.getResIdImage(p_text));
		}
	}

}
