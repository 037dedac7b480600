/*
 * Package-private callback contract that receives one Button and returns nothing.
 */
package com.fensatia.sdk.internal;

import com.fensatia.sdk.Button;

interface onDeferrableAuthReceived {

    void values(Button button);

}
