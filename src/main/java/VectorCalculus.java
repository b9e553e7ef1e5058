/**
 * Three-component float vectors, with methods that combine given vectors into a dot product, cross
 * product, sum, difference, unit vector, magnitude or surface normal. Every vector-valued method
 * except invertVector writes into one lazily created instance held in vector_product and returns
 * it. Each such call therefore overwrites the result of the previous call on the same object, so
 * callers must copy a result they want to keep. Scalar results likewise land in scalar_product.
 * The normalVector overloads use vect_1 and vect_2 as scratch and null them before returning.
 */
public class VectorCalculus {

  float x;
  float y;
  float z;
  VectorCalculus vector_product;
  VectorCalculus vect_1;
  VectorCalculus vect_2;
  float scalar_product;

  public VectorCalculus() {
    x = 0;
    y = 0;
    z = 0;
  }

  public VectorCalculus(float a, float b, float c) {
    x = a;
    y = b;
    z = c;
  }

  /**
   * Reads indices 0 to 2 only; a shorter array throws ArrayIndexOutOfBoundsException.
   */
  public VectorCalculus(float p1[]) {
    x = p1[0];
    y = p1[1];
    z = p1[2];
  }

  /**
   * Builds the displacement p2 minus p1, e.g. from (1,2,3) to (4,6,3) gives (3,4,0).
   */
  public VectorCalculus(float[] p1, float[] p2) {
    x = p2[0] - p1[0];
    y = p2[1] - p1[1];
    z = p2[2] - p1[2];
  }

  public VectorCalculus(VectorCalculus p1, VectorCalculus p2) {
    x = p2.x - p1.x;
    y = p2.y - p1.y;
    z = p2.z - p1.z;
  }

  public float dotProduct(VectorCalculus v1, VectorCalculus v2) {
    float v1_x = v1.x;
    float v1_y = v1.y;
    float v1_z = v1.z;
    float v2_x = v2.x;
    float v2_y = v2.y;
    float v2_z = v2.z;
    this.scalar_product = (v1_x * v2_x) + (v1_y * v2_y) + (v1_z * v2_z);
    return this.scalar_product;
  }

  /**
   * The result is the shared vector_product, so a later call on this object changes the vector
   * returned here.
   */
  public VectorCalculus crossProduct(VectorCalculus v1, VectorCalculus v2) {
    if (this.vector_product == null) {
      this.vector_product = new VectorCalculus();

    }
    this.vector_product.x = (v1.y * v2.z) - (v1.z * v2.y);
    this.vector_product.y = (v1.z * v2.x) - (v1.x * v2.z);
    this.vector_product.z = (v1.x * v2.y) - (v1.y * v2.x);
    return this.vector_product;
  }

  public VectorCalculus addVector(VectorCalculus v1, VectorCalculus v2) {
    if (this.vector_product == null) {
      this.vector_product = new VectorCalculus();
    }
    this.vector_product.x = v1.x + v2.x;
    this.vector_product.y = v1.y + v2.y;
    this.vector_product.z = v1.z + v2.z;
    return this.vector_product;
  }

  public VectorCalculus subtractVector(VectorCalculus v1, VectorCalculus v2) {
    if (this.vector_product == null) {
      this.vector_product = new VectorCalculus();
    }
    this.vector_product.x = v1.x - v2.x;
    this.vector_product.y = v1.y - v2.y;
    this.vector_product.z = v1.z - v2.z;
    return this.vector_product;
  }

  /**
   * Components are copied to locals before any write, so p1 may be vector_product itself, as
   * normalVector passes. A zero vector gives 1/0 = Infinity, then 0 times Infinity gives NaN
   * components.
   */
  public VectorCalculus unitVector(VectorCalculus p1) {
    float vx = p1.x;
    float vy = p1.y;
    float vz = p1.z;

    if (this.vector_product == null) {
      this.vector_product = new VectorCalculus();

    }
    this.scalar_product = (float) Math.sqrt((vx * vx) + (vy * vy) + (vz * vz));
    this.scalar_product = 1 / this.scalar_product;
    this.vector_product.x = vx * this.scalar_product;
    this.vector_product.y = vy * this.scalar_product;
    this.vector_product.z = vz * this.scalar_product;
    return this.vector_product;

  }

  /**
   * Crosses the direction p2 minus p1 with (0,0,1). From (0,0,0) to (1,0,0) the direction is
   * (1,0,0) and the result is (0,-1,0).
   */
  public VectorCalculus normalVector(float[] p1, float[] p2, boolean unit) {
    this.vect_1 = new VectorCalculus();
    this.vect_2 = new VectorCalculus();
    this.vect_1.x = 0;
    this.vect_1.y = 0;
    this.vect_1.z = 1;
    this.vect_2.x = p2[0] - p1[0];
    this.vect_2.y = p2[1] - p1[1];
    this.vect_2.z = p2[2] - p1[2];
    this.vector_product = this.crossProduct(this.vect_2, this.vect_1);
    if (unit) {
      this.vector_product = this.unitVector(this.vector_product);
    }
    this.vect_1 = null;
    this.vect_2 = null;
    return this.vector_product;
  }

  /**
   * Computes (c minus b) cross (a minus b). With a=(1,0,0), b=(0,0,0) and c=(0,1,0) this gives
   * (0,0,-1).
   */
  public VectorCalculus normalVector(float[] point_a, float[] point_b, float[] point_c, boolean unit) {
    this.vect_1 = new VectorCalculus();
    this.vect_2 = new VectorCalculus();
    this.vect_1.x = point_a[0] - point_b[0];
    this.vect_1.y = point_a[1] - point_b[1];
    this.vect_1.z = point_a[2] - point_b[2];
    this.vect_2.x = point_c[0] - point_b[0];
    this.vect_2.y = point_c[1] - point_b[1];
    this.vect_2.z = point_c[2] - point_b[2];
    this.vector_product = this.crossProduct(this.vect_2, this.vect_1);
    if (unit) {
      this.vector_product = this.unitVector(this.vector_product);
    }
    this.vect_1 = null;
    this.vect_2 = null;
    return this.vector_product;
  }

  /**
   * Negates p1 in place and returns that same object; no new vector is created.
   */
  public VectorCalculus invertVector(VectorCalculus p1) {
    p1.x = -p1.x;
    p1.y = -p1.y;
    p1.z = -p1.z;
    return p1;
  }

  /**
   * Also overwrites scalar_product with the length.
   */
  public float magnitude(VectorCalculus p1) {
    this.scalar_product = (float) Math.sqrt((p1.x * p1.x) + (p1.y * p1.y) + (p1.z * p1.z));
    return this.scalar_product;
  }
}
