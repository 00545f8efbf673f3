/*
 * Stand-in for the ad SDK's AdError (no registry here serves the SDK). The stand-in never fails,
 * so nothing makes one.
 */
package com.qq.e.comm.util;

public class AdError {
}
