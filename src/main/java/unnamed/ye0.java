/*
 * Interface of eight methods, where b and c each take a cf0.
 */
package unnamed;

import java.util.UUID;

public interface ye0 {
   boolean a();

   void b(cf0 listener);

   void c(cf0 listener);

   UUID d();

   int e();

   boolean f(String value);

   xe0 g();

   oq0 h();
}
