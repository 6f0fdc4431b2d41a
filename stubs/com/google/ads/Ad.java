// Stand-in for the ad service's Ad type: no ad service is rebuilt here.
package com.google.ads;

public interface Ad {
}
