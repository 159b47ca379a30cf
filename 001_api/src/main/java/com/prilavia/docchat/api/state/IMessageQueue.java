/*
 * Typed view of the Message queue that each conversation returns from getMessages, adding nothing
 * to IRogQueue.
 */
package com.prilavia.docchat.api.state;

import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.rog.IRogQueue;

@AdmGenerated(
    compatLevel = "5.0.0",
    admVersion = "nvx-rumi-adm v4.0 (build 629)",
    date = "5/10/26, 11:40 AM",
    buildInfo = "nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)")
public interface IMessageQueue
    extends IRogQueue<Message>
{
}
