/*
 * Decodes a struct with a boolean active flag (id 1), an integer pageSize (id 2) and a list of
 * strings items (id 3) from a ProtocolReader, stopping at the type 0 terminator. The two primitive
 * fields set flags in __isset_vector when read, while items stays null if field 3 never arrives.
 */
package device;

import codec.ProtocolReader;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class Paging implements Serializable {

  public boolean active;
  public int pageSize;
  public List items;

  /**
   * Slot 0 marks active and slot 1 marks pageSize; a field skipped for having the wrong type
   * leaves its slot false.
   */
  public final boolean[] __isset_vector = new boolean[2];

 public static final protocol.FieldHeader BOOL_1_DESC = new protocol.FieldHeader((byte) 2, (short) 1);
   public static final protocol.FieldHeader INT_1_DESC = new protocol.FieldHeader((byte) 8, (short) 2);
  public static final protocol.FieldHeader LIST_1_DESC = new protocol.FieldHeader((byte) 15, (short) 3);

  public Paging() { }

  public final void readFrom(ProtocolReader iprot) throws rpc.RpcException, IOException {

iprot.readStructBegin();
    while (true) {
      protocol.FieldHeader schemeField = iprot.readFieldBegin();
      if (schemeField.type == 0) { // end of struct
        break;
      }
      switch (schemeField.id) {
        case 1: // BOOL_1_DESC
          if (schemeField.type == 2) {
            active = iprot.readBool();
            this.__isset_vector[0] = true;
          } else {
            protocol.ProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 2: // INT_1_DESC
          if (schemeField.type == 8) {
            // A pageSize of 0 or a negative value is stored as sent; nothing here checks its
            // range.
            pageSize = iprot.readI32();
            this.__isset_vector[1] = true;
          } else {
            protocol.ProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 3: // LIST_1_DESC
          if (schemeField.type == 15) {
            {
              protocol.ListHeader listHeader = iprot.readListBegin();
              // A negative count throws before items is touched, so an earlier list survives the
              // failure; zero gives an empty list.
              if (listHeader.size < 0) {
                throw new IOException("Negative list size: " + listHeader.size);
              }
              this.items = new ArrayList();
              for (int index = 0; index < listHeader.size; ++index)
              {
                String element;
                element = iprot.readString();
                this.items.add(element);
              }
              iprot.readListEnd();
            }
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
