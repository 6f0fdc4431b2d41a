// Stand-in for the ad service's request: it carries nothing to a server.
package com.google.ads;

import java.util.Set;

public class AdRequest {

    public enum ErrorCode {
    }

    /**
     * Keywords are dropped here, unlike the SDK's request.
     */
    public void addKeywords(Set<String> keywords) {
    }

    public void addTestDevice(String testDevice) {
    }
}
