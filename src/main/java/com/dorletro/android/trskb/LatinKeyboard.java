package com.dorletro.android.trskb;

import android.content.Context;
import android.inputmethodservice.Keyboard;

/**
 * A keyboard built from one of the res/xml/kbd_* layouts. It holds whether its shift key may lock
 * capitals, and whether it does.
 */
public class LatinKeyboard extends Keyboard {
	/**
	 * Off until enableShiftLock is called, and nothing here turns it back off.
	 */
	private boolean mShiftLockEnabled;
	/**
	 * This is kept apart from the shift state that Keyboard holds, and can be true only while
	 * mShiftLockEnabled is.
	 */
	private boolean mShiftLocked;

	public LatinKeyboard(Context context, int xmlLayoutResId) {
		super(context, xmlLayoutResId);
	}

	/**
	 * Builds the rows whose keyboardMode is modeId, and those that name no mode.
	 */
	public LatinKeyboard(Context context, int xmlLayoutResId, int modeId) {
		super(context, xmlLayoutResId, modeId);
	}

	/**
	 * Lets this keyboard's shift key lock capitals.
	 */
	public void enableShiftLock() {
		mShiftLockEnabled = true;
	}

	public boolean isShiftLocked() { return mShiftLocked; }

	/**
	 * Locks or unlocks capitals; a keyboard whose shift lock is not enabled stays unlocked.
	 */
	public void setShiftLocked(boolean locked) {
		mShiftLocked = locked && mShiftLockEnabled;
	}
}
