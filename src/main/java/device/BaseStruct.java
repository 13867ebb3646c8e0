/*
 * Holds shared field descriptors, each pairing a one-byte type code with a short field id; the
 * codes are the ones the readFrom methods in this package compare against, 15 for a list, 12 for a
 * nested struct and 11 for a string. The class has no state or methods of its own, so subclasses
 * only inherit these constants.
 */
package device;

import java.io.Serializable;

public abstract class BaseStruct implements Serializable {
   /**
    * Several constants here carry identical type and id, so they cannot be told apart by value;
    * for example, every STRING_LIST_n_DESC is type 15 with id 0.
    */
   public static final protocol.FieldHeader STRING_LIST_1_DESC = new protocol.FieldHeader((byte) 15, (short) 0);
   public static final protocol.FieldHeader STRUCT_1_DESC = new protocol.FieldHeader((byte) 12, (short) 1);
   public static final protocol.FieldHeader STRING_LIST_2_DESC = new protocol.FieldHeader((byte) 15, (short) 0);
   public static final protocol.FieldHeader STRUCT_2_DESC = new protocol.FieldHeader((byte) 12, (short) 1);
   public static final protocol.FieldHeader STRING_LIST_3_DESC = new protocol.FieldHeader((byte) 15, (short) 0);
   public static final protocol.FieldHeader STRING_LIST_4_DESC = new protocol.FieldHeader((byte) 15, (short) 0);
   public static final protocol.FieldHeader STRUCT_3_DESC = new protocol.FieldHeader((byte) 12, (short) 1);
   public static final protocol.FieldHeader STRING_LIST_5_DESC = new protocol.FieldHeader((byte) 15, (short) 0);
   public static final protocol.FieldHeader STRUCT_4_DESC = new protocol.FieldHeader((byte) 12, (short) 0);
   public static final protocol.FieldHeader STRUCT_5_DESC = new protocol.FieldHeader((byte) 12, (short) 0);
   public static final protocol.FieldHeader STRUCT_6_DESC = new protocol.FieldHeader((byte) 12, (short) 1);
   public static final protocol.FieldHeader STRING_1_DESC = new protocol.FieldHeader((byte) 11, (short) 1);
   public static final protocol.FieldHeader STRING_2_DESC = new protocol.FieldHeader((byte) 11, (short) 1);
   public static final protocol.FieldHeader STRING_3_DESC = new protocol.FieldHeader((byte) 11, (short) 1);
   public static final protocol.FieldHeader MAP_1_DESC = new protocol.FieldHeader((byte) 13, (short) 1);
   public static final protocol.FieldHeader MAP_2_DESC = new protocol.FieldHeader((byte) 13, (short) 1);
   /**
    * LIST_1_DESC is the only descriptor in this class with id 2.
    */
   public static final protocol.FieldHeader LIST_1_DESC = new protocol.FieldHeader((byte) 15, (short) 2);
}
