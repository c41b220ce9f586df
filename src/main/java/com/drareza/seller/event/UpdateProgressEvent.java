/*
 * Carries one int progress value to receivers in a public field.
 */
package com.drareza.seller.event;

public class UpdateProgressEvent {

    public int progress;

    public UpdateProgressEvent(int progress) {
        this.progress = progress;
    }



}
