/* Stand-in for Google's TapAndPay wallet API (play-services-tapandpay, not served): the card holder's address. */
package com.google.android.gms.tapandpay.issuer;

public final class UserAddress {
    private String name;
    private String address1;
    private String address2;
    private String locality;
    private String countryCode;
    private String postalCode;

    private UserAddress() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Only the name can be read back here. Unlike Google's class, the other fields are stored but
     * have no getter.
     */
    public String getName() {
        return name;
    }

    public static final class Builder {
        private final UserAddress address = new UserAddress();

        public Builder setName(String name) {
            address.name = name;
            return this;
        }

        public Builder setAddress1(String address1) {
            address.address1 = address1;
            return this;
        }

        public Builder setAddress2(String address2) {
            address.address2 = address2;
            return this;
        }

        public Builder setLocality(String locality) {
            address.locality = locality;
            return this;
        }

        public Builder setCountryCode(String countryCode) {
            address.countryCode = countryCode;
            return this;
        }

        public Builder setPostalCode(String postalCode) {
            address.postalCode = postalCode;
            return this;
        }

        public UserAddress build() {
            return address;
        }
    }
}
