package com.prilavia.docchat.roe;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.prilavia.adm.runtime.annotations.AdmGenerated;
import com.prilavia.lang.IXStringFactory;
import com.prilavia.lang.XString;

/**
 * Generated interface for the {@code ErrorContext} domain object type.
 */
@AdmGenerated(compatLevel = "5.0.0", admVersion = "nvx-rumi-adm v4.0 (build 629)", date = "5/10/26, 11:40 AM", buildInfo = "nvx-rumi-docchat-roe-1.0.52 (Rumi ADM Maven Plugin)")
public interface IErrorContext
    extends
        com.prilavia.rog.IRogValidatable
{
    /**
     * Sets a value for the type field.
     *
     * @param type The value to set on this field.
     */
    void setType(final com.prilavia.docchat.roe.ErrorType type);

    /**
     * Retrieves the type field.
     *
     * @return The value of this field if set, {@code null} otherwise.
     */
    com.prilavia.docchat.roe.ErrorType getType();

    /**
     * Clears the type field, indicating it is no longer set.
     */
    void clearType();

    /**
     * Determines if this field is non {@code null}
     *
     * @return {@code true} if the field is non {@code null}, {@code false} otherwise.
     */
    boolean hasType();

    /**
     * Sets a value for the code field.
     *
     * @param code The value to set on this field.
     */
    void setCode(final com.prilavia.docchat.roe.ErrorCode code);

    /**
     * Retrieves the code field.
     *
     * @return The value of this field if set, {@code null} otherwise.
     */
    com.prilavia.docchat.roe.ErrorCode getCode();

    /**
     * Clears the code field, indicating it is no longer set.
     */
    void clearCode();

    /**
     * Determines if this field is non {@code null}
     *
     * @return {@code true} if the field is non {@code null}, {@code false} otherwise.
     */
    boolean hasCode();

    /**
     * Sets a value for the description field.
     *
     * @param description The value to set on this field.
     */
    void setDescription(final String description);

    /**
     * Retrieves the description field.
     *
     * @return The value of this field if set, {@code null} otherwise.
     */
    String getDescription();

    /**
     * Attaches a value for the description field to the {@link XString} passed in.
     *
     * @param cs The {@link XString} to attach to
     */
    @JsonIgnore
    void lendDescription(final com.prilavia.lang.XString cs);

    /**
     * Sets a value for the description field from a native {@link XString}.
     *
     * @param csAddr The address representing the null terminated string to set the value from.
     */
    @JsonIgnore
    void setDescriptionFrom(final long csAddr);

    /**
     * Retrieves the description field to a {@link XString}.
     *
     * @param stringFactory A {@link IXStringFactory} to use to create the String implementation.
     *     
     * @return The {@link XString} value of this field if set, {@code null} otherwise.
     */
    @JsonIgnore
    <T extends com.prilavia.lang.XString> T getDescriptionTo(final com.prilavia.lang.IXStringFactory<T> stringFactory);

    /**
     * Sets a value for the description field from a {@link XString}.
     *
     * @param source The {@link XString} to set the value from.
     */
    @JsonIgnore
    void setDescriptionFrom(final com.prilavia.lang.XString source);

    /**
     * Gets a value for the description field into the {@link XString} passed in.
     *
     * @param target The {@link XString} to copy the value to.
     */
    @JsonIgnore
    void getDescriptionTo(final com.prilavia.lang.XString target);

    /**
     * Unsafe retrieve for the description field.
     *
     * @return The value of this field if set, {@code null} otherwise.
     */
    @JsonIgnore
    com.prilavia.lang.XString getDescriptionUnsafe();

    /**
     * Clears the description field, indicating it is no longer set.
     */
    void clearDescription();

    /**
     * Determines if this field is non {@code null}
     *
     * @return {@code true} if the field is non {@code null}, {@code false} otherwise.
     */
    boolean hasDescription();

    /**
     * Sets a value for the extInfo field.
     *
     * @param extInfo The value to set on this field.
     */
    void setExtInfo(final String extInfo);

    /**
     * Retrieves the extInfo field.
     *
     * @return The value of this field if set, {@code null} otherwise.
     */
    String getExtInfo();

    /**
     * Attaches a value for the extInfo field to the {@link XString} passed in.
     *
     * @param cs The {@link XString} to attach to
     */
    @JsonIgnore
    void lendExtInfo(final com.prilavia.lang.XString cs);

    /**
     * Sets a value for the extInfo field from a native {@link XString}.
     *
     * @param csAddr The address representing the null terminated string to set the value from.
     */
    @JsonIgnore
    void setExtInfoFrom(final long csAddr);

    /**
     * Retrieves the extInfo field to a {@link XString}.
     *
     * @param stringFactory A {@link IXStringFactory} to use to create the String implementation.
     *     
     * @return The {@link XString} value of this field if set, {@code null} otherwise.
     */
    @JsonIgnore
    <T extends com.prilavia.lang.XString> T getExtInfoTo(final com.prilavia.lang.IXStringFactory<T> stringFactory);

    /**
     * Sets a value for the extInfo field from a {@link XString}.
     *
     * @param source The {@link XString} to set the value from.
     */
    @JsonIgnore
    void setExtInfoFrom(final com.prilavia.lang.XString source);

    /**
     * Gets a value for the extInfo field into the {@link XString} passed in.
     *
     * @param target The {@link XString} to copy the value to.
     */
    @JsonIgnore
    void getExtInfoTo(final com.prilavia.lang.XString target);

    /**
     * Unsafe retrieve for the extInfo field.
     *
     * @return The value of this field if set, {@code null} otherwise.
     */
    @JsonIgnore
    com.prilavia.lang.XString getExtInfoUnsafe();

    /**
     * Clears the extInfo field, indicating it is no longer set.
     */
    void clearExtInfo();

    /**
     * Determines if this field is non {@code null}
     *
     * @return {@code true} if the field is non {@code null}, {@code false} otherwise.
     */
    boolean hasExtInfo();
}
