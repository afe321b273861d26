/*
 * Converts an unmarshalled invoice and its authorization record into the shared
 * DocumentElectronicDTO. convertInvoiceToDTO fills the header, discount and tip directly. It then
 * builds the tax totals, which also add up the total tax value on the DTO, and the line items,
 * whose per-line converters build additional details and taxes. Each converter gives back a fresh
 * empty list rather than null when its source or inner list is null or empty.
 */
package ec.com.cognoware.v110.mapper;

import ec.com.cognoware.dto.Autorizacion;
import ec.com.cognoware.dto.DocumentElectronicDTO;
import ec.com.cognoware.dto.InvoiceItemDTO;
import ec.com.cognoware.dto.TotalTaxesDTO;
import ec.com.cognoware.util.Utils;
import ec.com.cognoware.v110.dto.invoice.Factura;
import ec.com.cognoware.v110.dto.invoice.Impuesto;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MapperInvoiceV110 {

  /**
   * Throws so the class cannot be instantiated; only the static converters are meant to be used.
   */
  private MapperInvoiceV110() {
    throw new IllegalStateException("Utility class");
  }

  /**
   * invoice, its infoTributaria and its infoFactura must be non-null because they are read without
   * checks; a null totals block or null details only yield empty lists.
   */
  public static DocumentElectronicDTO convertInvoiceToDTO(Autorizacion auth, Factura invoice) {
    DocumentElectronicDTO dto = new DocumentElectronicDTO();
    Utils.setAuthorizationHeader(auth, dto);
    dto.setAccessKeyDocument(invoice.getInfoTributaria().getClaveAcceso());
    dto.setNumberDocument(Utils.documentNumber(invoice.getInfoTributaria().getEstab(),
                                               invoice.getInfoTributaria().getPtoEmi(),
                                               invoice.getInfoTributaria().getSecuencial()));
    dto.setIssueDate(Utils.formatDate(invoice.getInfoFactura().getFechaEmision()));
    dto.setDocumentTypeId(invoice.getInfoTributaria().getCodDoc());
    dto.setDocumentTypeDescription(Utils.documentTypeDescription(invoice.getInfoTributaria().getCodDoc()));
    dto.setIdentificationClient(invoice.getInfoFactura().getIdentificacionComprador());
    dto.setNamesClient(invoice.getInfoFactura().getRazonSocialComprador());
    dto.setIdentificationProvider(invoice.getInfoTributaria().getRuc());
    dto.setNamesProvider(invoice.getInfoTributaria().getRazonSocial());
    // The grand total is the invoice's total amount, while the taxable value is the sum before
    // taxes.
    dto.setTotalValue(invoice.getInfoFactura().getImporteTotal());
    dto.setTotalTaxableValue(invoice.getInfoFactura().getTotalSinImpuestos());
    dto.setTotalDiscount(invoice.getInfoFactura().getTotalDescuento());
    dto.setTotalTipValue(invoice.getInfoFactura().getPropina());
    // The DTO is passed in so the running total tax value is built while the totals list is made.
    dto.setTotalTaxes(convertTotalTaxesToList(invoice.getInfoFactura().getTotalConImpuestos(), dto));
    dto.setInvoiceItems(convertDetailToListDTO(invoice.getDetalles()));
    return dto;
  }

  /**
   * Maps each total including its rate, and adds each total's value onto dto's running tax value,
   * so a second call on the same DTO would double that sum.
   */
  public static List<TotalTaxesDTO> convertTotalTaxesToList(Factura.InfoFactura.TotalConImpuestos totalConImpuestos,
                                                            DocumentElectronicDTO dto) {
    if (Objects.isNull(totalConImpuestos) || Objects.isNull(totalConImpuestos.getTotalImpuesto())
        || totalConImpuestos.getTotalImpuesto().isEmpty()) {
      return new ArrayList<>();
    } else {
      List<TotalTaxesDTO> totalTaxes = new ArrayList<>();
      for (Factura.InfoFactura.TotalConImpuestos.TotalImpuesto totalImpuesto : totalConImpuestos.getTotalImpuesto()) {
        TotalTaxesDTO total = new TotalTaxesDTO();
        total.setCode(totalImpuesto.getCodigo());
        total.setRateCode(totalImpuesto.getCodigoPorcentaje());
        total.setRateDescription(Utils.taxRateDescription(totalImpuesto.getCodigoPorcentaje()));
        total.setRate(totalImpuesto.getTarifa());
        total.setTaxableBase(totalImpuesto.getBaseImponible());
        total.setValue(totalImpuesto.getValor());
        // Needs a non-null starting value because add is called on it. Example: a start of 0 with
        // totals of 15.00 and 0.00 leaves 15.00.
        dto.setTotalTaxValue(dto.getTotalTaxValue().add(total.getValue()));
        totalTaxes.add(total);
      }
      return totalTaxes;
    }
  }

  /**
   * Maps each detail in order; the principal and auxiliary codes fill the main and auxiliary code
   * fields.
   */
  public static List<InvoiceItemDTO> convertDetailToListDTO(Factura.Detalles detalles) {
    if (Objects.isNull(detalles) || Objects.isNull(detalles.getDetalle()) ||
        detalles.getDetalle().isEmpty()) {
      return new ArrayList<>();
    } else {
      List<InvoiceItemDTO> invoiceItemDTOS = new ArrayList<>();
      for (Factura.Detalles.Detalle detalle : detalles.getDetalle()) {
        InvoiceItemDTO detail = new InvoiceItemDTO();
        detail.setMainCode(detalle.getCodigoPrincipal());
        detail.setAuxCode(detalle.getCodigoAuxiliar());
        detail.setDescription(detalle.getDescripcion());
        detail.setQuantity(detalle.getCantidad());
        detail.setUnitPrice(detalle.getPrecioUnitario());
        detail.setDiscount(detalle.getDescuento());
        detail.setTotalPriceWithoutTax(detalle.getPrecioTotalSinImpuesto());
        // The converters below are called per line and each returns an empty list when its block
        // is missing.
        detail.setAdditionalDetails(convertAdditionalToListDTO(detalle.getDetallesAdicionales()));
        detail.setTaxes(convertTaxToListDTO(detalle.getImpuestos()));
        invoiceItemDTOS.add(detail);
      }
      return invoiceItemDTOS;
    }
  }

  /**
   * Copies each name and value pair into a new list, keeping source order.
   */
  public static List<InvoiceItemDTO.AdditionalDetailDTO> convertAdditionalToListDTO(Factura.Detalles.Detalle.DetallesAdicionales detallesAdicionales) {
    if (Objects.isNull(detallesAdicionales) || Objects.isNull(detallesAdicionales.getDetAdicional()) ||
        detallesAdicionales.getDetAdicional().isEmpty()) {
      return new ArrayList<>();
    } else {
      List<InvoiceItemDTO.AdditionalDetailDTO> additionalDetailDTOS = new ArrayList<>();
      for (Factura.Detalles.Detalle.DetallesAdicionales.DetAdicional detAdicional : detallesAdicionales.getDetAdicional()) {
        InvoiceItemDTO.AdditionalDetailDTO additional = new InvoiceItemDTO.AdditionalDetailDTO();
        additional.setName(detAdicional.getNombre());
        additional.setValue(detAdicional.getValor());
        additionalDetailDTOS.add(additional);
      }
      return additionalDetailDTOS;
    }
  }

  /**
   * Copies each line tax with its rate into a new list; the DTO totals are not touched here.
   */
  public static List<InvoiceItemDTO.TaxDTO> convertTaxToListDTO(Factura.Detalles.Detalle.Impuestos impuestos) {
    if (Objects.isNull(impuestos) || Objects.isNull(impuestos.getImpuesto()) ||
        impuestos.getImpuesto().isEmpty()) {
      return new ArrayList<>();
    } else {
      List<InvoiceItemDTO.TaxDTO> taxesDTOS = new ArrayList<>();
      for (Impuesto impuesto : impuestos.getImpuesto()) {
        InvoiceItemDTO.TaxDTO tax = new InvoiceItemDTO.TaxDTO();
        tax.setCode(impuesto.getCodigo());
        tax.setRateCode(impuesto.getCodigoPorcentaje());
        tax.setRate(impuesto.getTarifa());
        tax.setTaxableBase(impuesto.getBaseImponible());
        tax.setValue(impuesto.getValor());
        taxesDTOS.add(tax);
      }
      return taxesDTOS;
    }
  }
}
