// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat.EMOptions): the options handed to
// EMClient.init. The stand-in has no option to read.
package com.hyphenate.chat;

public class EMOptions {
}
