/* Stand-in for the Easemob IM SDK's EMMessageBody (com.hyphenate.chat), not served on Maven Central:
   the content part of a message; the subclasses hold text, a file, an image, a voice clip or a command. */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
