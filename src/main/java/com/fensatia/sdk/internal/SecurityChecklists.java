/*
 * Builds named getForegroundTintMode objects, each wrapping a list of getForegroundTintList checks
 * together with the name it was built under. forName maps a text name to one of three builders.
 * The safetynet_signature, app_attestation_nonce and legacy builders are reached only by calling
 * them directly. Every call builds a fresh list, so two checklists never share a list or a check
 * instance.
 */
package com.fensatia.sdk.internal;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;

public final class SecurityChecklists {


   private static int sequence;

   private static int flag = 1;


   /**
    * name must not be null, because its hashCode is taken at once. An unknown name, or another
    * string whose hash matches a case, ends with kind -1 and a RuntimeException.
    */
   public static getForegroundTintMode forName(java.lang.String name, Context context) {
      getForegroundTintMode checklist;
      byte kind;
      resolve: {
         int zero = 2 % 2;
         // The hash picks a case and equals then confirms the match, so a colliding string cannot
         // select the wrong builder. For example, a string hashing to 3506402 gets kind 0 only if
         // it also equals "root".
         switch(name.hashCode()) {
         case 3506402:
            if(name.equals("root")) {
               kind = 0;
               break resolve;
            }
            break;
         case 240565554:
            if(name.equals("busybox")) {
               int counter = flag + 51;
               sequence = counter % 128;
               int parity = counter % 2;
               kind = 2;
               break resolve;
            }
            break;
         case 1721926740:
            if(name.equals("blacklist_apps")) {
               kind = 1;
               break resolve;
            }
         }

         // Every unmatched path reaches this line, because a matching branch leaves the labelled
         // block with break resolve and skips it.
         kind = -1;
      }

      switch(kind) {
      case 0:
         checklist = createRootChecklist(context);
         break;
      case 1:
         checklist = createBlacklistAppsChecklist(context);
         int counter = flag + 49;
         sequence = counter % 128;
         int parity = counter % 2;
         break;
      case 2:
         // The busybox builder takes no Context, so on this path the context argument goes unused.
         checklist = createBusyboxChecklist();
         break;
      default:
         throw new RuntimeException("Specified security checklist is not supported");
      }

      int finalCounter = sequence + 123;
      flag = finalCounter % 128;
      if(finalCounter % 2 == 0) {
         throw null;
      }

      return checklist;
   }

   /**
    * Adds thirteen checks, five of which receive the context, and labels the checklist "root".
    * ArrayList keeps insertion order, so the list holds the checks in the order they are added
    * here.
    */
   public static getForegroundTintMode createRootChecklist(Context context) {
      int zero = 2 % 2;
      Collection<getForegroundTintList> checks = new ArrayList<>();
      checks.add(new NativeTokenCheck(context));
      checks.add(new NativeNonceCheck(context));
      checks.add(new NativeNonceIntegrityCheck(context));
      checks.add(new ContextStatusCheck(context));
      checks.add(new RootDetector());
      checks.add(new FileExistenceCheck());
      checks.add(new FilePresenceCheck());
      checks.add(new BuildTagsCheck());
      checks.add(new EnvironmentChecker());
      checks.add(new ValueMatchCheck());
      checks.add(new StringDecoder());
      checks.add(new StringLookupMarkerCheck());
      checks.add(new DebugStateCheck(context));
      // checks.add(new FourteenthRootCheck()); no class in the tree plays this check
      getForegroundTintMode checklist = new getForegroundTintMode(checks, "root");
      int counter = sequence + 111;
      flag = counter % 128;
      int parity = counter % 2;

      return checklist;
   }

   /**
    * Holds two context-based checks under the name blacklist_apps, which is the same name forName
    * accepts for this builder.
    */
   public static getForegroundTintMode createBlacklistAppsChecklist(Context context) {
      int zero = 2 % 2;
      Collection<getForegroundTintList> checks = new ArrayList<>();
      checks.add(new InstalledPackageCheck(context));
      checks.add(new HarmfulAppsChecker(context));
      getForegroundTintMode checklist = new getForegroundTintMode(checks, "blacklist_apps");
      int counter = sequence + 19;
      flag = counter % 128;
      int parity = counter % 2;

      return checklist;
   }

   public static getForegroundTintMode createSafetyNetSignatureChecklist(Context context, java.lang.String value) {
      int zero = 2 % 2;
      Collection<getForegroundTintList> checks = new ArrayList<>();
      // checks.add(new SafetyNetSignatureCheck(context, value, SafetyNetSupport.get())); no class in the tree plays this check
      getForegroundTintMode checklist = new getForegroundTintMode(checks, "safetynet_signature");
      int counter = sequence + 109;
      flag = counter % 128;
      if(counter % 2 == 0) {
         int crash = 99 / 0;
      }

      return checklist;
   }

   /**
    * This is the only builder whose check receives extra inputs. value and nonce go unchanged,
    * with the context, to the single IntegrityTokenProvider.
    */
   public static getForegroundTintMode createAppAttestationNonceChecklist(Context context, java.lang.String value, Long nonce) {
      int zero = 2 % 2;
      Collection<getForegroundTintList> checks = new ArrayList<>();
      checks.add(new IntegrityTokenProvider(context, value, nonce));
      getForegroundTintMode checklist = new getForegroundTintMode(checks, "app_attestation_nonce");
      int counter = flag + 85;
      sequence = counter % 128;
      int parity = counter % 2;

      return checklist;
   }

   /**
    * Being private, it is reached only through forName with "busybox". Neither of its two checks
    * takes a Context.
    */
   private static getForegroundTintMode createBusyboxChecklist() {
      int zero = 2 % 2;
      Collection<getForegroundTintList> checks = new ArrayList<>();
      checks.add(new CommandCheck());
      checks.add(new FileAndCommandCheck());
      getForegroundTintMode checklist = new getForegroundTintMode(checks, "busybox");
      int counter = sequence + 33;
      flag = counter % 128;
      if(counter % 2 == 0) {
         int crash = 77 / 0;
      }

      return checklist;
   }

   /**
    * Wraps one context-based check under the name legacy. forName has no case that leads here.
    */
   public static getForegroundTintMode createLegacyChecklist(Context context) {
      int zero = 2 % 2;
      Collection<getForegroundTintList> checks = new ArrayList<>();
      checks.add(new DeviceIntegrityCheck(context));
      getForegroundTintMode checklist = new getForegroundTintMode(checks, "legacy");
      int counter = flag + 73;
      sequence = counter % 128;
      if(counter % 2 != 0) {
         throw null;
      }

      return checklist;
   }
}
