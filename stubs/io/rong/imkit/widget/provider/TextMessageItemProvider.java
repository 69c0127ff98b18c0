/* Stand-in for the RongCloud IM kit (io.rong.imkit.widget.provider): the text message item of the
   chat screen, which is not built here. */
package io.rong.imkit.widget.provider;

public class TextMessageItemProvider {
}
