/* Stand-in for ObjectBox 1.x (io.objectbox): the store is in memory and has no transactions; a Box
   makes one per put only to hand it to the generated Cursor. */
package io.objectbox;

public class Transaction {
    Transaction() {
    }
}
