/*
 * Builds a lookup table once, at class load, indexed by GeneratedMessageLite.MethodToInvoke
 * ordinal, so that a switch over those constants can branch on a small int. Each assignment sits
 * in its own try block, so a constant absent from the protobuf runtime on the classpath clears
 * only its own slot and does not abort class initialisation. After some successful assignments,
 * the labelled blocks also update the shared counter and position fields.
 */
package com.fensatia.sdk.internal;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Maps GeneratedMessageLite.MethodToInvoke ordinals to switch labels 1 to 8, and entries for constants missing at
 * run time stay 0.
 */
final class setChildrenDrawingCacheEnabled$4 {
	private static int counter;
	static final int[] $SwitchMap$com$fensatia$sdk$internal$getOriginalUrl$Auth;
	private static int position;

	static {
		position = 1;
		// Sized from MethodToInvoke.values() at run time, so every ordinal of the loaded enum has
		// a slot; an enum with seven constants, for example, gives indices 0 to 6.
		$SwitchMap$com$fensatia$sdk$internal$getOriginalUrl$Auth = new int[GeneratedMessageLite.MethodToInvoke.values().length];
		try {
			$SwitchMap$com$fensatia$sdk$internal$getOriginalUrl$Auth[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
		} catch (NoSuchFieldError unused) {
		}
		try {
			$SwitchMap$com$fensatia$sdk$internal$getOriginalUrl$Auth[GeneratedMessageLite.MethodToInvoke.IS_INITIALIZED.ordinal()] = 2;
		} catch (NoSuchFieldError unused) {
		}
		try {
			$SwitchMap$com$fensatia$sdk$internal$getOriginalUrl$Auth[GeneratedMessageLite.MethodToInvoke.MAKE_IMMUTABLE.ordinal()] = 3;
		} catch (NoSuchFieldError unused) {
		}
		newBuilder: {
			try {
				$SwitchMap$com$fensatia$sdk$internal$getOriginalUrl$Auth[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER.ordinal()] = 4;
			} catch (NoSuchFieldError unused) {
				// Breaking out of the labelled block skips the statements after the assignment
				// when the constant is missing.
				break newBuilder;
			}
			int i = 2 % 2;
		}
		try {
			$SwitchMap$com$fensatia$sdk$internal$getOriginalUrl$Auth[GeneratedMessageLite.MethodToInvoke.VISIT.ordinal()] = 5;
		} catch (NoSuchFieldError unused) {
		}
		try {
			$SwitchMap$com$fensatia$sdk$internal$getOriginalUrl$Auth[GeneratedMessageLite.MethodToInvoke.MERGE_FROM_STREAM.ordinal()] = 6;
		} catch (NoSuchFieldError unused) {
		}
		defaultInstance: {
			try {
				$SwitchMap$com$fensatia$sdk$internal$getOriginalUrl$Auth[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 7;
			} catch (NoSuchFieldError unused) {
				break defaultInstance;
			}
			int i = counter + 97;
			position = i % 128;
			int i2 = i % 2;
			int i3 = 2 % 2;
		}
		parser: {
			try {
				$SwitchMap$com$fensatia$sdk$internal$getOriginalUrl$Auth[GeneratedMessageLite.MethodToInvoke.GET_PARSER.ordinal()] = 8;
			} catch (NoSuchFieldError unused) {
				break parser;
			}
			int i = counter + 103;
			position = i % 128;
			int i2 = i % 2;
		}
	}
}
