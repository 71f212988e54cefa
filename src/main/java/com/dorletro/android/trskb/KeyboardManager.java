/*
 * Builds and caches the LatinKeyboard objects the input method shows, loading each one from an XML
 * resource only the first time its getter is called. The alphabetic keyboards (text, URL, email,
 * IM) come from the XML of the current layout, so setLayout drops them when the layout changes and
 * the next getter rebuilds them. The symbols, shifted symbols and phone keyboards do not depend on
 * the layout, so they stay cached until clearAll. getAlphaKeyboard maps a MODE_* value to one of
 * the alphabetic getters.
 */
package com.dorletro.android.trskb;

import android.inputmethodservice.Keyboard;

import java.util.Locale;

/**
 * This class switches between different layouts and modes.
 * Keyboard objects are created lazily based on the current layout.
 * For ex. Turkish-F layout will make a different set of keyboards with respect to Turkish-Q.
 * If one layout is switched to another, the previous layout's alphabetic keyboard objects are freed.
 */
public class KeyboardManager {
	private static String DEBUG_TAG = "TRSoftKeyboard";
    
    public static final int LAYOUT_TRQ = 0;
    public static final int LAYOUT_TRF = 1;
    public static final int LAYOUT_EN = 2;
    
    /**
     * Indexed by the LAYOUT_* constants, so its order must match those values and the layouts
     * array.
     */
    private static final int[] xmlIds = {
    	R.xml.kbd_trq,
    	R.xml.kbd_trf,
    	R.xml.kbd_en
    };
    
    /**
     * setLayout(String) matches against these names, and the position of the match is the layout
     * constant; for example "TRF" gives 1, which is LAYOUT_TRF.
     */
    private static final String[] layouts = {"TRQ", "TRF", "EN"};
    
    public static final int MODE_TEXT = 1;
    public static final int MODE_SYMBOLS = 2;
    public static final int MODE_PHONE = 3;
    public static final int MODE_URL = 4;
    public static final int MODE_EMAIL = 5;
    public static final int MODE_IM = 6;
    
    /**
     * These three are shared by all layouts, which is why setLayout leaves them alone.
     */
    private LatinKeyboard mSymbolsKeyboard;
    private LatinKeyboard mSymbolsShiftedKeyboard;
    private LatinKeyboard mPhoneKeyboard;
    // text modes
    private LatinKeyboard mTextKeyboard;
    private LatinKeyboard mURLKeyboard;
    private LatinKeyboard mEmailKeyboard;
    private LatinKeyboard mIMKeyboard;
    
    /**
     * Alphabetic keyboards built before any setLayout call load kbd_trq.
     */
    private int mLayout = LAYOUT_TRQ;
    private Locale trLocale = new Locale("tr");
    private Locale enLocale = Locale.ENGLISH;
    
    private TRSoftKeyboard mContext;
    
    public KeyboardManager(TRSoftKeyboard context) {
    	mContext = context;
    }
    
    /**
     * An unknown name, a name in the wrong case or a null s fails here. An unknown name leaves idx
     * at -1, which setLayout(int) rejects with IllegalArgumentException. A null s throws
     * NullPointerException at equals.
     */
    public void setLayout(String s) {
    	int idx = -1;
    	for(int i=0; i<layouts.length; i++)
    		if(s.equals(layouts[i])) {
    			// found
    			idx = i;
    			break;
    		}
    	
    	setLayout(idx);
    }
    
    public void setLayout(int layout) {
    	if(layout >= layouts.length || layout < 0)
    		throw new IllegalArgumentException("invalid layout index: " + layout);
    	
    	// Setting the layout that is already current keeps the cached keyboards. A real change
    	// nulls them, so each getter's null check rebuilds from xmlIds[mLayout].
    	if(layout != mLayout) {
    		// free alpha keyboards
    		mTextKeyboard = null; mURLKeyboard = null; mEmailKeyboard = null; mIMKeyboard = null;
    	}
    	
    	mLayout = layout;
    }
    
    public int getLayout() { return mLayout; }
    
    /**
     * The Turkish layouts use Turkish; any other layout, including LAYOUT_EN, uses English.
     */
    public Locale getKeyboardLocale() {
    	switch(mLayout) {
	    	case LAYOUT_TRQ:
	    	case LAYOUT_TRF:
	    		return trLocale;
	    	default:
	    		return enLocale;
    	}
    }
    
    /**
     * Compares by reference with the cached instances, so any other keyboard object counts as
     * alphabetic.
     */
    public boolean isAlphaKeyboard(Keyboard current) {
    	return current != mSymbolsKeyboard && current != mSymbolsShiftedKeyboard &&
    			current != mPhoneKeyboard;
    }
    
    public LatinKeyboard getSymbolsKeyboard() {
    	if(mSymbolsKeyboard == null)
    		mSymbolsKeyboard = new LatinKeyboard(mContext, R.xml.kbd_symbols);
    	return mSymbolsKeyboard;
    }
    
    public LatinKeyboard getSymbolsShiftedKeyboard() {
    	if(mSymbolsShiftedKeyboard == null)
    		mSymbolsShiftedKeyboard = new LatinKeyboard(mContext, R.xml.kbd_symbols_shift);
    	return mSymbolsShiftedKeyboard;
    }
    
    public LatinKeyboard getPhoneKeyboard() {
    	if(mPhoneKeyboard == null)
    		mPhoneKeyboard = new LatinKeyboard(mContext, R.xml.kbd_phone);
    	return mPhoneKeyboard;
    }
    
    public LatinKeyboard getTextKeyboard() {
    	if(mTextKeyboard == null) {
    		// The four alphabetic getters differ only in the mode id passed with the layout XML,
    		// and each enables shift lock on the new keyboard.
    		mTextKeyboard = new LatinKeyboard(mContext, xmlIds[mLayout], R.id.mode_normal);
    		mTextKeyboard.enableShiftLock();
    	}

    	return mTextKeyboard;
    }
    
    public LatinKeyboard getIMKeyboard() {
    	if(mIMKeyboard == null) {
    		mIMKeyboard = new LatinKeyboard(mContext, xmlIds[mLayout], R.id.mode_im);
    		mIMKeyboard.enableShiftLock();
    	}

    	return mIMKeyboard;
    }
    
    public LatinKeyboard getURLKeyboard() {
    	if(mURLKeyboard == null) {
    		mURLKeyboard = new LatinKeyboard(mContext, xmlIds[mLayout], R.id.mode_url);
    		mURLKeyboard.enableShiftLock();
    	}
    	
    	return mURLKeyboard;
    }
    
    public LatinKeyboard getEmailKeyboard() {
    	if(mEmailKeyboard == null) {
    		mEmailKeyboard = new LatinKeyboard(mContext, xmlIds[mLayout], R.id.mode_email);
    		mEmailKeyboard.enableShiftLock();
    	}

    	return mEmailKeyboard;
    }
    
    /**
     * MODE_SYMBOLS, MODE_PHONE and unknown values fall to the text keyboard. For example,
     * getAlphaKeyboard(MODE_PHONE) returns the text keyboard, not the phone one.
     */
    public LatinKeyboard getAlphaKeyboard(int mode) {
    	switch(mode) {
    	case MODE_TEXT:
    		return getTextKeyboard();
    	case MODE_EMAIL:
    		return getEmailKeyboard();
    	case MODE_URL:
    		return getURLKeyboard();
    	case MODE_IM:
    		return getIMKeyboard();
    	default:
    		return getTextKeyboard();
    	}
    }
    
    /**
     * The current layout is kept, so the next getters rebuild keyboards for the same layout.
     */
    public void clearAll() {
    	mSymbolsKeyboard = null;
    	mSymbolsShiftedKeyboard = null;
    	mPhoneKeyboard = null;
    	mTextKeyboard = null; mURLKeyboard = null; mEmailKeyboard = null; mIMKeyboard = null;
    }
}
