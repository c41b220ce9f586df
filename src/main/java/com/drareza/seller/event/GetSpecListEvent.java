/*
 * Marker event with no fields, whose arrival alone is the signal.
 */
package com.drareza.seller.event;

public class GetSpecListEvent {
}
