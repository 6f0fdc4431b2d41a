// Stand-in for the ad service's request: it carries nothing to a server.
package com.google.ads;

import java.util.Set;

public class AdRequest {

    public enum ErrorCode {
    }

    // Keywords for targeting.
    public void a(Set<String> keywords) {
    }

    // A test device id.
    public void a(String testDevice) {
    }
}
