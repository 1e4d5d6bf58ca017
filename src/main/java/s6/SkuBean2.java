package s6;

/**
 * One game-account package (Steam account) offered on the pay-account screen. Prices are boxed, so
 * a price the server leaves out is null rather than 0.
 */
public class SkuBean2 {
    public String id;
    public String name;
    public String img;      // 封面图地址
    public String remark;   // 套餐说明
    public Double price;
    public Double originPrice; // 划线原价

    public boolean selected;
}
