// Stand-in for the Easemob chat SDK: the content of a message (text, picture or video).
package com.easemob.chat;

public abstract class MessageBody {
}
