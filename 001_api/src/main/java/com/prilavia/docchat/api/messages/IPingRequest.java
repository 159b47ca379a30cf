package com.prilavia.docchat.api.messages;

import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.rog.IRogCopyableNode;
import com.prilavia.rog.IRogMessage;
import com.prilavia.rog.IRogNode;

/**
 * Declares no properties; beyond the node and message contracts it adds only copy and copyInto,
 * typed to PingRequest.
 */
@AdmGenerated(compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 629)", date = "5/10/26, 11:40 AM", buildInfo = "nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)")
public interface IPingRequest extends IRogNode, IRogMessage, IRogCopyableNode<IPingRequest> {
    /**
     * Returns a copy of this instance.
     */
    @Override
    PingRequest copy();

    /**
     * Copies the values in this instance into the supplied object.
     */
    void copyInto(final PingRequest value);
}
