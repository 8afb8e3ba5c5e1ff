/*
 * Empty class in the app package; it declares no members.
 */
package com.brasano.ewarranty;

public class DataBindingInfo {
}
