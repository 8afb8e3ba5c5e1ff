// Stand-in for NexusDialog 0.4.x (com.github.dkharrat.nexusdialog.validations), written from the
// app's calls: the app only names this type in its controllers' constructors.
package com.github.dkharrat.nexusdialog.validations;

/**
 * Declares no method, unlike NexusDialog's, which declares validate.
 */
public interface InputValidator {
}
