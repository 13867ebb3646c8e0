/*
 * Decodes a struct holding an optional nested Entry target (id 1), a list of string tags (id 2)
 * and a boolean enabled flag (id 3) from a ProtocolReader. Each header is checked for both id and
 * type before its value is read, and mismatches or unknown ids are skipped until the type 0
 * terminator ends the loop.
 */
package device;

import codec.ProtocolReader;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class Filter implements Serializable {

  public Entry target;
  public List tags;
  public boolean enabled;

  /**
   * Only slot 0 exists, for enabled, since false cannot otherwise be told apart from not sent.
   */
  public final boolean[] __isset_vector = new boolean[1];

 
  public static final protocol.FieldHeader STRUCT_1_DESC = new protocol.FieldHeader((byte) 12, (short) 1);
  public static final protocol.FieldHeader LIST_1_DESC = new protocol.FieldHeader((byte) 15, (short) 2);
  public static final protocol.FieldHeader BOOL_1_DESC = new protocol.FieldHeader((byte) 2, (short) 3);

  public Filter() { }

  public final void readFrom(ProtocolReader iprot) throws rpc.RpcException, IOException {
    iprot.readStructBegin();
    while (true) {
      protocol.FieldHeader schemeField = iprot.readFieldBegin();
      if (schemeField.type == 0) { // end of struct
        break;
      }
      switch (schemeField.id) {
        case 1: // STRUCT_1_DESC
          if (schemeField.type == 12) {
            // A fresh Entry is made for each field 1, so a repeated field replaces the earlier
            // target.
            target = new Entry();
            target.readFrom(iprot);
          } else {
            protocol.ProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 2: // LIST_1_DESC
          if (schemeField.type == 15) {
            {
              protocol.ListHeader listHeader = iprot.readListBegin();
              // Negative sizes throw IOException; an empty list is kept as an empty, non-null tags
              // list.
              if (listHeader.size < 0) {
                throw new IOException("Negative list size: " + listHeader.size);
              }
              this.tags = new ArrayList();
              for (int index = 0; index < listHeader.size; ++index)
              {
                String element;
                element = iprot.readString();
                this.tags.add(element);
              }
              iprot.readListEnd();
            }
          } else {
            protocol.ProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 3: // BOOL_1_DESC
          if (schemeField.type == 2) {
            enabled = iprot.readBool();
            // The flag is set whether true or false was read.
            this.__isset_vector[0] = true;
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
