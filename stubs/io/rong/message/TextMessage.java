/* Stand-in for the RongCloud IM client (io.rong.message): the text message type. */
package io.rong.message;

public class TextMessage {
}
