/*
 * Resolves a host name to its IP address strings through InetAddress, with helpers that return the
 * first address or all of them joined by semicolons.
 */
package com.drareza.qiniuoss.utils;

import java.net.InetAddress;
import java.net.UnknownHostException;

public final class Dns {
	public static String[] getAddresses(String host) {
		InetAddress[] inetAddresses;
		try {
			inetAddresses = InetAddress.getAllByName(host);
		} catch (UnknownHostException e) {
			e.printStackTrace();
			// An unresolvable host gives an empty array instead of an exception, so getAddress
			// then returns null.
			return new String[0];
		}
		int len = inetAddresses.length;
		String[] result = new String[len];
		for (int i = 0; i < result.length; i++) {
			result[i] = inetAddresses[i].getHostAddress();
		}
		return result;
	}
	
	public static String getAddress(String host) {
		String[] addresses = getAddresses(host);
		if (addresses == null || addresses.length == 0) {
			return null;
		}
		// Only the first resolved address is returned, in the order the resolver gave.
		return addresses[0];
	}

	public static String getAddressesString(String host) {
		return StringUtils.join(getAddresses(host), ";");
	}
}
