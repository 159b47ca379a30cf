/*
 * A runtime exception that carries an error type, code, description and extra info.
 * AepEngineProvider catches it and copies these four values into the ErrorContext of the reply.
 * Passing the description to super also makes it the exception message.
 */
package com.prilavia.docchat.api;

import com.prilavia.docchat.roe.ErrorCode;
import com.prilavia.docchat.roe.ErrorType;

/**
 * A service error carrying the ErrorContext values a response reports to its caller.
 */
public class EServiceException extends RuntimeException {

    private final ErrorType _errorType;
    private final ErrorCode _errorCode;
    private final String _errorDescription;
    private final String _errorExtInfo;

    public EServiceException(ErrorType errorType, ErrorCode errorCode, String errorDescription, String errorExtInfo) {
        super(errorDescription);
        _errorType = errorType;
        _errorCode = errorCode;
        _errorDescription = errorDescription;
        _errorExtInfo = errorExtInfo;
    }

    public ErrorType getErrorType() {
        return _errorType;
    }

    public ErrorCode getErrorCode() {
        return _errorCode;
    }

    public String getErrorDescription() {
        return _errorDescription;
    }

    public String getErrorExtInfo() {
        return _errorExtInfo;
    }
}
