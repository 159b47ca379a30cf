/*
 * Declares a single chat message held as an element of MessageQueue. It has a timestamp stored as
 * a long with a Long twin, plus role and text strings. Both strings carry the same accessor set as
 * the conversation text fields, with their XString-based methods marked @JsonIgnore so Jackson
 * does not see them.
 */
package com.prilavia.docchat.api.state;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.lang.IXStringFactory;
import com.prilavia.lang.XString;
import com.prilavia.rog.IRogNode;
import com.prilavia.rog.IRogQueueElement;

@AdmGenerated(
    compatLevel = "5.0.0",
    admVersion = "nvx-rumi-adm v4.0 (build 629)",
    date = "5/10/26, 11:40 AM",
    buildInfo = "nvx-rumi-docchat-api-1.0.52 (Rumi ADM Maven Plugin)")
public interface IMessage
    extends IRogNode, IRogQueueElement
{
    /**
     * This interface fixes no unit or epoch for timestamp, and no rule ties it to the message's
     * position in the queue.
     */
    public void setTimestamp(long value);
    public void setTimestampAsObject(Long value);
    public long getTimestamp();
    public Long getTimestampAsObject();
    public void clearTimestamp();
    public boolean hasTimestamp();
    /**
     * role is free text here, with no allowed set of values declared.
     */
    public void setRole(String value);
    public String getRole();
    @JsonIgnore
    public void lendRole(XString xstr);
    @JsonIgnore
    public void setRoleFrom(long addr);
    @JsonIgnore
    public <T extends XString> T getRoleTo(IXStringFactory<T> factory);
    @JsonIgnore
    public void setRoleFrom(XString value);
    @JsonIgnore
    public void getRoleTo(XString value);
    @JsonIgnore
    public XString getRoleUnsafe();
    public void clearRole();
    public boolean hasRole();
    public void setText(String value);
    public String getText();
    @JsonIgnore
    public void lendText(XString xstr);
    @JsonIgnore
    public void setTextFrom(long addr);
    @JsonIgnore
    public <T extends XString> T getTextTo(IXStringFactory<T> factory);
    @JsonIgnore
    public void setTextFrom(XString value);
    @JsonIgnore
    public void getTextTo(XString value);
    @JsonIgnore
    public XString getTextUnsafe();
    public void clearText();
    public boolean hasText();
}
