// Stand-in for the maker's push SDK (com.mivarex.push.library.client), written from its caller
// (market/receiver/PushReceiver): one pass-through message, its id and its payload (JSON text).
package com.mivarex.push.library.client;

public class ThirdPushMsg {
    public String mMsgID;
    public String mPassThroughData;

    public ThirdPushMsg(String msgId, String passThroughData) {
        mMsgID = msgId;
        mPassThroughData = passThroughData;
    }
}
