/*
 * Decodes a struct with an optional nested Entry (field 1) and an optional list of strings (field
 * 2) from a ProtocolReader. readFrom loops over field headers until the type 0 terminator,
 * dispatches on the id and checks the type code before reading, and skips any field it does not
 * expect.
 */
package device;

import codec.ProtocolReader;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class Choice implements Serializable {

  public Entry item;
  public List labels;
  public static final protocol.FieldHeader STRUCT_1_DESC = new protocol.FieldHeader((byte) 12, (short) 1);
  public static final protocol.FieldHeader LIST_1_DESC = new protocol.FieldHeader((byte) 15, (short) 2);
  public static final protocol.FieldHeader STRUCT_2_DESC = new protocol.FieldHeader((byte) 12, (short) 1);
  public static final protocol.FieldHeader LIST_2_DESC = new protocol.FieldHeader((byte) 15, (short) 2);
  public static final protocol.FieldHeader STRUCT_3_DESC = new protocol.FieldHeader((byte) 12, (short) 1);
  public static final protocol.FieldHeader LIST_3_DESC = new protocol.FieldHeader((byte) 15, (short) 2);
  /**
   * Set once at construction; readFrom never reads or changes it.
   */
  public final int kind;
  public Choice(int kind) {
    this.kind = kind;
  }

  // every kind is read with the same layout
  public final void readFrom(ProtocolReader iprot) throws rpc.RpcException, IOException {

iprot.readStructBegin();
    while (true) {
      protocol.FieldHeader schemeField = iprot.readFieldBegin();
      if (schemeField.type == 0) { // end of struct
        break;
      }
      switch (schemeField.id) {
        case 1: // STRUCT_1_DESC
          // A field 1 with a type other than 12 is skipped, leaving item as it was.
          if (schemeField.type == 12) {
            item = new Entry();
            item.readFrom(iprot);
          } else {
            protocol.ProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 2: // LIST_1_DESC
          if (schemeField.type == 15) {
            {
              protocol.ListHeader listHeader = iprot.readListBegin();
              // Checked before allocating, so a negative count throws instead of producing a list;
              // a size of 0 still yields an empty, non-null list.
              if (listHeader.size < 0) {
                throw new IOException("Negative list size: " + listHeader.size);
              }
              this.labels = new ArrayList();
              for (int index = 0; index < listHeader.size; ++index)
              {
                String element;
                element = iprot.readString();
                this.labels.add(element);
              }
              iprot.readListEnd();
            }
          } else {
            protocol.ProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        default:
          protocol.ProtocolUtil.skip(iprot, schemeField.type);
      }
      // readFieldEnd follows every field, whether it was read or skipped, so the reader stays in
      // step before the next header.
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();

  }


}
