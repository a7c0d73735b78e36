/*
 * Interface whose only method, c, returns an r30.
 */
package unnamed;

public interface ye1 {
   r30 c();
}
