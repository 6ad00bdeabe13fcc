// Stand-in for Play services' data buffer type, under its obfuscated name: a marker with no members.
package com.google.android.gms.common.data;

public interface b {
}
