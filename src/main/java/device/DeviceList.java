/*
 * Decodes a struct whose only expected field, id 1, is a list of Device structs, each read in turn
 * by Device.readFrom from the same reader; all other fields are skipped.
 */
package device;

import codec.ProtocolReader;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class DeviceList implements Serializable {

  public List devices;


 public static final protocol.FieldHeader LIST_1_DESC = new protocol.FieldHeader((byte) 15, (short) 1);

  public DeviceList() { }

  public final void readFrom(ProtocolReader iprot) throws rpc.RpcException, IOException {
      iprot.readStructBegin();
      while (true) {
        protocol.FieldHeader schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { // end of struct
          break;
        }
        switch (schemeField.id) {
          case 1: // LIST_1_DESC
            if (schemeField.type == 15) {
              {
                protocol.ListHeader listHeader = iprot.readListBegin();
                // A negative size throws before devices is replaced; a size of 0 gives an empty
                // list rather than null.
                if (listHeader.size < 0) {
                  throw new IOException("Negative list size: " + listHeader.size);
                }
                // A new list replaces any earlier one, so if field 1 appears twice only the later
                // list is kept.
                this.devices = new ArrayList();
                for (int index = 0; index < listHeader.size; ++index) {
                  Device element;
                  element = new Device();
                  element.readFrom(iprot);
                  this.devices.add(element);
                }
                iprot.readListEnd();
              }
            } else {
              protocol.ProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids are skipped, so extra fields do not stop decoding.
          default:
            protocol.ProtocolUtil.skip(iprot, schemeField.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
  }
