/*
 * Decodes a five-field struct, two strings and three integers, from a ProtocolReader, one header
 * at a time until the type 0 terminator. The three numeric fields record in __isset_vector whether
 * they were actually read, since their default of 0 cannot show absence; the strings rely on null
 * instead.
 */
package device;

import codec.ProtocolReader;

import java.io.IOException;
import java.io.Serializable;

public final class DeviceSpec implements Serializable {

  public String version;
  public int count;
  public short ratio;
  public int limit;
  public String name;

  /**
   * Index 0 is count, 1 is ratio and 2 is limit; each flag is set only when a value of the right
   * type arrives.
   */
  public final boolean[] __isset_vector = new boolean[3];

  public static final protocol.FieldHeader NAME_DESC = new protocol.FieldHeader((byte) 11, (short) 1);
  public static final protocol.FieldHeader VERSION_DESC = new protocol.FieldHeader((byte) 11, (short) 2);
  public static final protocol.FieldHeader COUNT_DESC = new protocol.FieldHeader((byte) 8, (short) 3);
  public static final protocol.FieldHeader RATIO_DESC = new protocol.FieldHeader((byte) 6, (short) 4);
  /**
   * Despite its name, this descriptor is read with readI32 under id 5 and fills limit.
   */
  public static final protocol.FieldHeader LIST_DESC = new protocol.FieldHeader((byte) 8, (short) 5);
  public final void readFrom(ProtocolReader iprot) throws rpc.RpcException, IOException {
    iprot.readStructBegin();
    while (true) {
      protocol.FieldHeader schemeField = iprot.readFieldBegin();
      if (schemeField.type == 0) { // end of struct
        break;
      }
      switch (schemeField.id) {
        case 1: // NAME_DESC
          if (schemeField.type == 11) {
            name = iprot.readString();
          } else {
            protocol.ProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 2: // VERSION_DESC
          if (schemeField.type == 11) {
            version = iprot.readString();
          } else {
            protocol.ProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 3: // COUNT_DESC
          if (schemeField.type == 8) {
            // A count sent as 0 still sets flag 0, which is how it differs from a count never
            // sent.
            count = iprot.readI32();
            this.__isset_vector[0] = true;
          } else {
            protocol.ProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 4: // RATIO_DESC
          if (schemeField.type == 6) {
            // Type 6 pairs with readI16, matching the short field ratio.
            ratio = iprot.readI16();
            this.__isset_vector[1] = true;
          } else {
            protocol.ProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 5: // LIST_DESC
          if (schemeField.type == 8) {
            limit = iprot.readI32();
            this.__isset_vector[2] = true;
          } else {
            protocol.ProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        default:
          protocol.ProtocolUtil.skip(iprot, schemeField.type);
          break;
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();
  }


 
}
