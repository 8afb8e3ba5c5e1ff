/*
 * Subclass of the Android Handler that adds no members or behaviour.
 */
package com.brasano.ewarranty.general.handler;

import android.os.Handler;

public class ScannerHandler extends Handler {
}
