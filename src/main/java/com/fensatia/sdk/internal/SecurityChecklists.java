package com.fensatia.sdk.internal;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;

public final class SecurityChecklists {


   private static int sequence;

   private static int flag = 1;


   public static SecurityChecklist forName(java.lang.String name, Context context) {
      SecurityChecklist checklist;
      byte kind;
      resolve: {
         int zero = 2 % 2;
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

   public static SecurityChecklist createRootChecklist(Context context) {
      int zero = 2 % 2;
      Collection<SecurityCheck> checks = new ArrayList<>();
      checks.add(new FirstRootCheck(context));
      checks.add(new NativeNonceCheck(context));
      checks.add(new ThirdRootCheck(context));
      checks.add(new FourthRootCheck(context));
      checks.add(new FifthRootCheck());
      checks.add(new SixthRootCheck());
      checks.add(new SeventhRootCheck());
      checks.add(new EighthRootCheck());
      checks.add(new NinthRootCheck());
      checks.add(new TenthRootCheck());
      checks.add(new EleventhRootCheck());
      checks.add(new TwelfthRootCheck());
      checks.add(new ThirteenthRootCheck(context));
      checks.add(new FourteenthRootCheck());
      SecurityChecklist checklist = new SecurityChecklist(checks, "root");
      int counter = sequence + 111;
      flag = counter % 128;
      int parity = counter % 2;

      return checklist;
   }

   public static SecurityChecklist createBlacklistAppsChecklist(Context context) {
      int zero = 2 % 2;
      Collection<SecurityCheck> checks = new ArrayList<>();
      checks.add(new FirstBlacklistedAppCheck(context));
      checks.add(new SecondBlacklistedAppCheck(context));
      SecurityChecklist checklist = new SecurityChecklist(checks, "blacklist_apps");
      int counter = sequence + 19;
      flag = counter % 128;
      int parity = counter % 2;

      return checklist;
   }

   public static SecurityChecklist createSafetyNetSignatureChecklist(Context context, java.lang.String value) {
      int zero = 2 % 2;
      Collection<SecurityCheck> checks = new ArrayList<>();
      checks.add(new SafetyNetSignatureCheck(context, value, SafetyNetSupport.get()));
      SecurityChecklist checklist = new SecurityChecklist(checks, "safetynet_signature");
      int counter = sequence + 109;
      flag = counter % 128;
      if(counter % 2 == 0) {
         int crash = 99 / 0;
      }

      return checklist;
   }

   public static SecurityChecklist createAppAttestationNonceChecklist(Context context, java.lang.String value, Long nonce) {
      int zero = 2 % 2;
      Collection<SecurityCheck> checks = new ArrayList<>();
      checks.add(new AppAttestationNonceCheck(context, value, nonce));
      SecurityChecklist checklist = new SecurityChecklist(checks, "app_attestation_nonce");
      int counter = flag + 85;
      sequence = counter % 128;
      int parity = counter % 2;

      return checklist;
   }

   private static SecurityChecklist createBusyboxChecklist() {
      int zero = 2 % 2;
      Collection<SecurityCheck> checks = new ArrayList<>();
      checks.add(new FirstBusyboxCheck());
      checks.add(new SecondBusyboxCheck());
      SecurityChecklist checklist = new SecurityChecklist(checks, "busybox");
      int counter = sequence + 33;
      flag = counter % 128;
      if(counter % 2 == 0) {
         int crash = 77 / 0;
      }

      return checklist;
   }

   public static SecurityChecklist createLegacyChecklist(Context context) {
      int zero = 2 % 2;
      Collection<SecurityCheck> checks = new ArrayList<>();
      checks.add(new LegacyCheck(context));
      SecurityChecklist checklist = new SecurityChecklist(checks, "legacy");
      int counter = flag + 73;
      sequence = counter % 128;
      if(counter % 2 != 0) {
         throw null;
      }

      return checklist;
   }
}
