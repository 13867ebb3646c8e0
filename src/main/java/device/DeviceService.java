/*
 * Declares the operations on Entry, Group, Device and Query objects that an implementation must
 * provide, from registration and lookup to batch saving and removal; it holds no state or logic.
 * Collections use raw ArrayList and List types, so element types are not enforced.
 */
package device;

import java.util.ArrayList;
import java.util.List;

public interface DeviceService {
  public void deregister(Group group);
  public void register(Group group);
  public void refresh(Group group);
  public void detach(Entry node);
  public void attach(Entry device, ArrayList children);
  public ArrayList snapshot();
  /**
   * findAll sits on the same line as update and, as an interface member, is public and abstract
   * without the modifiers.
   */
  public void update(Entry node, List tags, boolean saveNewVersion) throws rpc.RpcException;  ArrayList findAll(Query query);
  public Group createEntry(String path, String name, int ratio, short size, int limit);
  public void clear();
  public Entry merge(Entry incoming, ArrayList existingTags) throws rpc.RpcException;
  public void replaceBatch(boolean purgeStale, int count, ArrayList batchLabel) throws rpc.RpcException;
  public void persist(Entry node, ArrayList pendingChildren) throws rpc.RpcException;
  public Result findByName(String identifier);
  public String lookupName(String identifier) throws rpc.RpcException;
  public Device getDevice(String deviceId) throws rpc.RpcException;
  public ArrayList findMatching(Query query) throws rpc.RpcException;
  public Result findByKey(String name);
  public void saveAll(ArrayList nodes) throws rpc.RpcException;
  public List toList(Device deviceInfo);
  public void remove(Entry node);
  public void removeByName(String name);
  public void removeAll(ArrayList nodes);
  public ArrayList getAllEntries();
  public ArrayList pendingEntries();
  public ArrayList listAll();
}
