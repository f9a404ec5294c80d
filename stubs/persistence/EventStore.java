// Stand-in for DataTransport's event store and its database work producer.
package persistence;

public interface EventStore {
  interface Producer {
    Object produce();
  }
}
