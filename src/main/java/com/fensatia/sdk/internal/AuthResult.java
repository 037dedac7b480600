package com.fensatia.sdk.internal;

/**
 * How the user answered an auth on this device, set on the auth (onUpdate.setResult) before its
 * answer event: with a message, without one, or failed with an error.
 */
final class AuthResult {
    final ResultMessage message;
    final AuthError error;

    private AuthResult(ResultMessage message, AuthError error) {
        this.message = message;
        this.error = error;
    }

    static AuthResult withMessage(ResultMessage message) {
        return new AuthResult(message, null);
    }

    static AuthResult withoutMessage() {
        return new AuthResult(null, null);
    }

    static AuthResult failure(AuthError error) {
        return new AuthResult(null, error);
    }
}
