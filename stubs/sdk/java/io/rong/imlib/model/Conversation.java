// Stand-in for the RongCloud IM SDK: the conversation model, only its conversation types.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        GROUP
    }
}
