/*
 * Holds a fixed position paired with mutable text data, and bases equality, hash and string form
 * on both. setData changes the hash, so an instance should not be changed while it is a hash set
 * member or a map key.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun.vote;

import kotlin.jvm.internal.Intrinsics;

public final class VoteSelect {
   private final int position;
   private String data;

   public VoteSelect(int position, String data) {
      this.position = position;
      this.data = data;
   }

   public final String getData() {
      return this.data;
   }

   public final int getPosition() {
      return this.position;
   }

   public final void setData(String data) {
      this.data = data;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof VoteSelect) {
            VoteSelect select = (VoteSelect)other;
            // Intrinsics.areEqual compares null-safely, so two null data values count as equal.
            if (this.position == select.position && Intrinsics.areEqual(this.data, select.data)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      int result = this.position;
      String value = this.data;
      int dataHash = 0;
      if (value != null) {
         dataHash = value.hashCode();
      }

      // Example: position 2 with null data gives 2 * 31 + 0 = 62.
      return result * 31 + dataHash;
   }

   @Override
   public String toString() {
      return "VoteSelect(position=" + this.position + ", data=" + this.data + ")";
   }
}
