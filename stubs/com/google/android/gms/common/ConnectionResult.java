/*
 * Stand-in for the sign-in service's failure result (no registry here serves it).
 */
package com.google.android.gms.common;

public class ConnectionResult {
}
