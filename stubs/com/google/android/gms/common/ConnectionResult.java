/* Stand-in for Google Play services' ConnectionResult; connecting never fails here, so it carries nothing. */
package com.google.android.gms.common;

public final class ConnectionResult {
}
