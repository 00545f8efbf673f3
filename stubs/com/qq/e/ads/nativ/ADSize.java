/*
 * Stand-in for the ad SDK's ADSize (no registry here serves the SDK): the requested width and
 * height of an ad, -1 for match parent and -2 for wrap content.
 */
package com.qq.e.ads.nativ;

public class ADSize {
    final int width;
    final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
