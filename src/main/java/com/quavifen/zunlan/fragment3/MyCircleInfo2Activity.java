package com.quavifen.zunlan.fragment3;

/**
 * Another user's circle page: the same screen as MyCircleInfoActivity for the "userid" and
 * "phone" extras.
 */
public class MyCircleInfo2Activity extends MyCircleInfoActivity {
}
